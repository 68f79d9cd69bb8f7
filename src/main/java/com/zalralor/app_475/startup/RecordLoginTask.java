/*
 * Startup task that fires a single GET request on a background thread and returns at once without
 * waiting for it.
 */
package com.zalralor.app_475.startup;

import android.os.AsyncTask;
import android.os.Handler;

import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.HttpClient;

class RecordLoginTask extends StartupTaskAbstract {
    static final String TAG = RecordLoginTask.class.getName();


    RecordLoginTask(Handler target) {
        super(target);
    }

    /*
     * Requests the band URL in the background so the server records the login.
     */
    public void execute() {
        new RecordLogin().execute();
    }

    private class RecordLogin extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread; the URL is read from config on each run, and the response
            // string is returned to AsyncTask.
            String url = ConfigManager.get().getBandUrl();
            return HttpClient.get().makeHttpGetRequestGetString(url);
        }
    }


}
