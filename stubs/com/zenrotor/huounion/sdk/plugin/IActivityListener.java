package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): what a plug-in hears of the game's Activity. */
public interface IActivityListener {
    void onNewIntent(Intent intent);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean onBackPressed();

    void onDestroy();
}
