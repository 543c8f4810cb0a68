#!/bin/sh
# Generates R (aapt), the initial database asset, the zipped agreement asset and Robolectric's test_config.properties.
set -e
T=target
mkdir -p $T/monitor $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
(cd $T/monitor && jar xf monitor.aar classes.jar)
cp -r src/main/assets/. $T/assets/ 2>/dev/null || true
if [ -f src/main/sql/NdMoney.sql ]; then
  rm -f $T/assets/NdMoney.dat
  sqlite3 $T/assets/NdMoney.dat < src/main/sql/NdMoney.sql
fi
jar cfM $T/assets/nd_regist_agreement.zip -C src/main/assets-src nd_regist_agreement.txt
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.nd.android.common:com.nd.submitsuggest.suggestui -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_assets=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.nd.android.money\n' \
  "$PWD/$T/resources.ap_" "$PWD/$T/assets" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
