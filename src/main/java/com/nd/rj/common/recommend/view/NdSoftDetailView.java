/*
 * Shows one recommended soft passed in by a list click listener: its name, license, company,
 * description, a five-star rating and its icon. onCreate binds every view and reads the "title"
 * string and the serialized SoftInfo under "data" from the launching intent. It stores that
 * SoftInfo as the download button's tag so DownloadClickListener can start the download. The back
 * button finishes the activity through FinishClickListener.
 */
package com.nd.rj.common.recommend.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.resources.ResourceDrawables;
import com.nd.resources.ResourceIds;
import com.nd.resources.ResourceLayouts;
import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;

public class NdSoftDetailView extends Activity {
    private Button backButton;
    private Button downloadButton;
    private TextView titleView;
    private TextView nameView;
    private TextView versionView;
    private TextView summaryView;
    private ImageView starView1;
    private ImageView starView2;
    private ImageView starView3;
    private ImageView starView4;
    private ImageView starView5;
    private ImageView iconView;
    private TextView sourceView;
    
    /**
     * Used once in onCreate to fetch the icon.
     */
    private RecommendManager imageLoader;
    
    /**
     * Both listeners are built as fields, so they exist before onCreate attaches them; each holds
     * this activity for its lifetime.
     */
    private View.OnClickListener backListener = new FinishClickListener(this);
    
    private View.OnClickListener downloadListener = new DownloadClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceLayouts.layoutList);
        
        // Each lookup uses a ResourceIds id against the layout set above, and each cast assumes
        // that id names a view of that type in this layout.
        backButton = (Button) findViewById(ResourceIds.backButton);
        backButton.setOnClickListener(backListener);
        
        downloadButton = (Button) findViewById(ResourceIds.downloadButton);
        downloadButton.setOnClickListener(downloadListener);
        
        titleView = (TextView) findViewById(ResourceIds.titleText);
        nameView = (TextView) findViewById(ResourceIds.nameText);
        versionView = (TextView) findViewById(ResourceIds.versionText);
        summaryView = (TextView) findViewById(ResourceIds.summaryText);
        starView1 = (ImageView) findViewById(ResourceIds.star1);
        starView2 = (ImageView) findViewById(ResourceIds.star2);
        starView3 = (ImageView) findViewById(ResourceIds.star3);
        starView4 = (ImageView) findViewById(ResourceIds.star4);
        starView5 = (ImageView) findViewById(ResourceIds.star5);
        iconView = (ImageView) findViewById(ResourceIds.iconImage);
        sourceView = (TextView) findViewById(ResourceIds.sourceText);
        
        this.imageLoader = new RecommendManager(this);
        
        Intent intent = this.getIntent();
        titleView.setText(intent.getStringExtra("title"));
        // A launch without this extra leaves info null, and the next line throws; both list
        // listeners always put it.
        SoftInfo info = (SoftInfo) intent.getSerializableExtra("data");
        nameView.setText(info.getSoftName());
        // Note the mapping: the version line shows getLicense, the summary line shows getCompany,
        // and the source line shows getDescribe. A license "Free" appears as "(Free)".
        versionView.setText("("+info.getLicense()+")");
        summaryView.setText(info.getCompany());
        sourceView.setText(info.getDescribe());

        // DownloadClickListener reads this tag as the SoftInfo to download.
        downloadButton.setTag(info);
        
        // The int cast drops any fraction, so a rating of 3.7 shows three stars.
        int rating = (int) info.getRating();
        if (rating <= 0) {
            // 无评分时显示一颗星
            starView1.setImageResource(ResourceDrawables.starOn);
            starView2.setImageResource(ResourceDrawables.starOff);
            starView3.setImageResource(ResourceDrawables.starOff);
            starView4.setImageResource(ResourceDrawables.starOff);
            starView5.setImageResource(ResourceDrawables.starOff);
        } else {
            // Cases 1 to 5 light that many stars from the left; any value above 5 falls to default
            // and lights all five.
            switch (rating) {
                case 5:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOn);
                    starView3.setImageResource(ResourceDrawables.starOn);
                    starView4.setImageResource(ResourceDrawables.starOn);
                    starView5.setImageResource(ResourceDrawables.starOn);
                    break;
                case 4:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOn);
                    starView3.setImageResource(ResourceDrawables.starOn);
                    starView4.setImageResource(ResourceDrawables.starOn);
                    starView5.setImageResource(ResourceDrawables.starOff);
                    break;
                case 3:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOn);
                    starView3.setImageResource(ResourceDrawables.starOn);
                    starView4.setImageResource(ResourceDrawables.starOff);
                    starView5.setImageResource(ResourceDrawables.starOff);
                    break;
                case 2:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOn);
                    starView3.setImageResource(ResourceDrawables.starOff);
                    starView4.setImageResource(ResourceDrawables.starOff);
                    starView5.setImageResource(ResourceDrawables.starOff);
                    break;
                case 1:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOff);
                    starView3.setImageResource(ResourceDrawables.starOff);
                    starView4.setImageResource(ResourceDrawables.starOff);
                    starView5.setImageResource(ResourceDrawables.starOff);
                    break;
                default:
                    starView1.setImageResource(ResourceDrawables.starOn);
                    starView2.setImageResource(ResourceDrawables.starOn);
                    starView3.setImageResource(ResourceDrawables.starOn);
                    starView4.setImageResource(ResourceDrawables.starOn);
                    starView5.setImageResource(ResourceDrawables.starOn);
            }
        }
        
        // A null return shows the default drawable instead.
        Drawable icon = imageLoader.loadIcon(this, info.getIcoPath(), info);
        if (icon == null) {
            iconView.setImageResource(ResourceDrawables.defaultIcon);
        } else {
            iconView.setImageDrawable(icon);
        }
    }
}
