/*
 * Hosts the main screen: a fragment container under a CommonTabLayout with three tabs for folders,
 * all videos and a WhatsApp entry. The folder fragment is shown at start when storage access is
 * already granted, or after the permission result with request code 100 grants it. Tabs 0 and 1
 * swap fragments through switchFragment. Tab 2 starts WhatsappActivity, from an interstitial
 * callback when online and directly when offline.
 */
package com.norvetia.vidplayer.Saxx_Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.norvetia.vidplayer.R;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import unnamed.AdsManager;
import unnamed.AllVideosFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import unnamed.FolderFragment;
import androidx.fragment.app.FragmentTransaction;
import com.flyco.tablayout.listener.CustomTabEntity;
import unnamed.TabItem;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class Saxx_MainActivity extends AppCompatActivity {
    /**
     * Stays null until a tab is selected.
     */
    public Fragment currentFragment = null;
    public String[] tabTitles;
    public int[] initialTabIcons;
    public int[] checkedTabIcons;
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();


    /**
     * Replaces whatever is in fragment_container and commits. A null fragment changes nothing and
     * returns false.
     */
    public final boolean switchFragment(Fragment targetFragment) {
        if (targetFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, targetFragment);
            ft.commit();
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saxx_videos_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tabColor));
        }
        // The three arrays are parallel; index i gives the title and the two icons of tab position
        // i.
        tabTitles = new String[]{getString(R.string.all_folders), getString(R.string.all_video), getString(R.string.whats_app)};
        initialTabIcons = new int[]{R.drawable.ic_folder_unselect, R.drawable.ic_video_unselect, R.drawable.ic_status_unselect};
        checkedTabIcons = new int[]{R.drawable.ic_folder_select, R.drawable.ic_video_select, R.drawable.ic_status_select};

        int hasWritePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadPermission= ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        // Requests permissions only when neither is granted; if either one is granted, the folder
        // fragment is shown right away. Code 100 is matched in onRequestPermissionsResult.
        if (hasWritePermission != PackageManager.PERMISSION_GRANTED && hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},100);
        } else {
            switchFragment(new FolderFragment());
        }

        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i], initialTabIcons[i], checkedTabIcons[i]));
        }

        CommonTabLayout commonTabLayout = findViewById(R.id.navigation);
        commonTabLayout.setTabData(tabItems);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentFragment = new FolderFragment();
                    switchFragment(currentFragment);
                } else if (position == 1) {
                    currentFragment = new AllVideosFragment();
                    switchFragment(currentFragment);
                } else if (position == 2) {
                    // Online, the interstitial helper receives a callback that starts
                    // WhatsappActivity; offline, the activity starts immediately.
                    if (AdsManager.isInternetOn(Saxx_MainActivity.this)) {
                        AdsManager.getInstance().loadintertialads(Saxx_MainActivity.this, new AdsManager.InterstitialCallback() {
                            @Override
                            public void callbackCall() {
                                Intent intent = new Intent(Saxx_MainActivity.this, WhatsappActivity.class);
                                startActivity(intent);
                            }
                        });

                    }else {
                        Intent intent = new Intent(Saxx_MainActivity.this, WhatsappActivity.class);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Passes currentFragment; while it is still null, switchFragment returns false and the
        // container keeps whatever was set above.
        switchFragment(currentFragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order of
            // the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switchFragment(new FolderFragment());
            }
        }
    }
}
