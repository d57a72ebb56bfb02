/*
 * Fetches Firebase Remote Config values, copies them into SessionManager storage and then tells a
 * listener whether the fetch worked. The map pairs each session key with the remote parameter name
 * whose value is stored under it. The constructor snapshots the map's keys and starts a fetch at
 * once, and Refresh repeats the same fetch. The callback runs asynchronously, so callers should
 * read the session values only after isSuccessful(true).
 */
package com.pelsara.learnmarketing.common;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelsara.learnmarketing.helper.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class RemoteConfig {
    private Context context;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private onCompleteListener listener;
    private HashMap<String, String> map;
    private SessionManager sessionManager;
    ArrayList<String> keyList;

    public interface onCompleteListener{
        void isSuccessful(boolean isComplete);
    }

    public RemoteConfig(Context context, HashMap<String,String> map,onCompleteListener listener) {
        this.context = context;
        this.listener = listener;
        this.map = map;
        this.sessionManager = new SessionManager(context);
        keyList = new ArrayList<>();
        // Only the keys present now are copied later, but their remote names are still looked up
        // through the live map when the fetch completes.
        for (String key : map.keySet()){
            keyList.add(key);
        }
        getValue();
    }

    private void getValue() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // A cache expiration of zero seconds makes every fetch go to the server instead of reusing
        // cached values.
        mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // The listener hears of success after the values are activated and copied,
                    // so session reads made inside the callback see the fetched values.
                    mFirebaseRemoteConfig.activateFetched();
                    for (int i = 0;i<keyList.size();i++){
                        // For example, a map entry from "a" to "b" stores the remote value of
                        // parameter "b" under session key "a".
                        sessionManager.setString(keyList.get(i),mFirebaseRemoteConfig.getString(map.get(keyList.get(i))));
                    }
                    listener.isSuccessful(true);
                } else {
                    // Nothing is copied on failure, so values stored by an earlier successful
                    // fetch stay in place.
                    listener.isSuccessful(false);
                }
            }
        });
    }

    public void Refresh(){
        getValue();
    }
}
