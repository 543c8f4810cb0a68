/*
 * Builds the registration agreement page: the constructor inflates the layout, fills the text view
 * from a zipped asset, and attaches three click listeners, each given this view so they can reach
 * its context. The text is read once, synchronously, during construction, and the empty onPageShow
 * never reloads it.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.LayoutRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AgreementView extends BasePageView {
	private LayoutInflater inflater;
	private TextView agreementText;
	private Button cancelButton;
	private Button confirmButton;
	private ImageView closeButton;

	public AgreementView(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		LinearLayout view = (LinearLayout) inflater.inflate(
				LayoutRes.agreement_view, null);
		addView(view, new LinearLayout.LayoutParams(-1, -1));
		agreementText = ((TextView) findViewById(com.nd.commplatform.resource.IdRes.agreement_text));
		// HideReturnsTransformationMethod hides carriage returns, so the \r of each \r\n ending
		// that readAgreement appends is not shown, while the \n still breaks the line.
		agreementText
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		// On a read failure the stack trace is printed and the text view keeps whatever the layout
		// gave it.
		try {
			agreementText.setText(readAgreement(this.context));
		} catch (IOException e) {
			e.printStackTrace();
		}
		confirmButton = ((Button) findViewById(com.nd.commplatform.resource.IdRes.btn_back));
		confirmButton.setOnClickListener(new AgreementViewConfirmClickListener(this));
		cancelButton = ((Button) findViewById(com.nd.commplatform.resource.IdRes.btn_cancel));
		cancelButton.setOnClickListener(new AgreementViewCancelClickListener(this));
		closeButton = ((ImageView) findViewById(com.nd.commplatform.resource.IdRes.btn_close));
		closeButton.setOnClickListener(new AgreementViewCloseClickListener(this));
	}

	// Reads the agreement text out of the zipped asset.
	private String readAgreement(Context context)
			throws IOException {
		ZipInputStream zipInputStream = new ZipInputStream(
				context.getAssets().open("nd_regist_agreement.zip"));
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(zipInputStream));
		StringBuffer stringBuffer = new StringBuffer();
		// Entries are scanned in archive order until the one named nd_regist_agreement.txt; if
		// none matches, the loop ends at null and an empty string is returned.
		for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = zipInputStream
				.getNextEntry())
			if (entry.getName().equals("nd_regist_agreement.txt")) {
				while (true) {
					String line = bufferedReader.readLine();
					if (line == null)
						break;
					// readLine strips line endings, so every line, the last included, is
					// re-terminated with \r\n.
					stringBuffer.append(line + "\r\n");
				}
				break;
			}
		bufferedReader.close();
		zipInputStream.close();
		return stringBuffer.toString();
	}

	@Override
	public void onPageShow(boolean flag, int value) {
	}
}
