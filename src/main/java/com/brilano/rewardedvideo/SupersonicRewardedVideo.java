/*
 * Bridges the Supersonic mediation SDK's rewarded video to native code through one static
 * instance. The constructor registers that instance, init stores the activity and config, and
 * onCreate builds and starts the mediation agent, so they must run in that order. Static Native_
 * methods delegate to the instance, and onResume and onPause forward lifecycle events to the
 * agent. Listener callbacks from the SDK post the matching native notification to the GL thread
 * via ZenSDK.AsyncRunOnGLThread.
 */
package com.brilano.rewardedvideo;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.brilano.zensdk.ZenSDK;

public class SupersonicRewardedVideo implements ZenRewardedVideoAdapter
{
    private final String TAG="SupersonicRewardedVideo";

    /**
     * Set by the constructor; the static entry points reach the adapter only through this field.
     */
    private static SupersonicRewardedVideo s_instance;
    private Activity mActivity;
    private ZenRewardedVideoAdapterConfig mConfig;

    /**
     * Stays null until onCreate runs.
     */
    private Supersonic mMediationAgent;

    /**
     * Called only from Runnables posted to the GL thread by the listener below.
     */
    static private native void OnRewardedVideoBegin();
    static private native void OnRewardedVideoEnd();
    static private native void OnRewardedVideoFinished();

    static public boolean Native_IsRewardedVideoReady()
    {
        // Returns false rather than failing when no adapter has been constructed yet.
        return s_instance!=null && s_instance.isRewardedVideoReady();
    }

    static public void Native_showRewardedVideo()
    {
        if(s_instance!=null)
        {
            s_instance.showRewardedVideo();
        }
    }

    public boolean isRewardedVideoReady()
    {
        // Needs onCreate to have run first, since the agent is only assigned there.
        return mMediationAgent.isRewardedVideoAvailable();
    }

    public void showRewardedVideo()
    {
        // Availability is checked again, so a show request with nothing loaded does nothing, and
        // no begin or end notification reaches native code.
        if(mMediationAgent.isRewardedVideoAvailable())
        {
            mMediationAgent.showRewardedVideo();
        }
    }

    public SupersonicRewardedVideo() throws Exception
    {
        Log.d(TAG, "SupersonicRewardedVideo is created");
        // A second construction throws, so s_instance keeps pointing at the first adapter.
        if(s_instance!=null) throw new Exception("Initialize SupersonicRewardedVideo more than once");
        s_instance=this;
    }

    @Override
    public void init(ZenRewardedVideoAdapterConfig config, Activity context)
    {
        // Only stores references; onCreate later reads both, so init must come first.
        mActivity=context;
        mConfig=config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The device's ANDROID_ID becomes the user id passed to initRewardedVideo.
        String userId = Settings.Secure.getString(mActivity.getContentResolver(),
                                                    Settings.Secure.ANDROID_ID);
        //get the supersonic instance
        mMediationAgent = SupersonicFactory.getInstance();
        //set Rewarded Video listener
        mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);
        //init Rewarded Video
        mMediationAgent.initRewardedVideo(mActivity, mConfig.appKey, userId);
        // Runs after initRewardedVideo, so the integration check sees the agent already set up.
        IntegrationHelper.validateIntegration(mActivity);
    }

    @Override
    public void onResume()
    {
        // The null check turns lifecycle calls that arrive before onCreate into no-ops.
        if( mMediationAgent!=null )
        {
            mMediationAgent.onResume(mActivity);
        }
    }

    @Override
    public void onPause()
    {
        if( mMediationAgent!=null )
        {
            mMediationAgent.onPause(mActivity);
        }
    }

    /**** Rewarded Video listener ****/
    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener()
    {
        @Override
        public void onRewardedVideoInitSuccess()
        {
            Log.d(TAG, "onRewardedVideoInitSuccess");
        }

        @Override
        public void onRewardedVideoInitFail(SupersonicError error)
        {
            Log.d(TAG, "onRewardedVideoInitFail : " + error.toString());
        }

        @Override
        public void onRewardedVideoAdOpened()
        {
            Log.d(TAG, "onRewardedVideoAdOpened");
            // The SDK calls this outside the GL thread, so the native call is posted there rather
            // than made directly.
            ZenSDK.AsyncRunOnGLThread(new Runnable(){
                @Override
                public void run(){OnRewardedVideoBegin();}
            });
        }

        @Override
        public void onRewardedVideoAdClosed()
        {
            Log.d(TAG, "onRewardedVideoAdClosed");
            ZenSDK.AsyncRunOnGLThread(new Runnable(){
                @Override
                public void run(){OnRewardedVideoEnd();}
            });
        }

        @Override
        public void onVideoAvailabilityChanged(boolean available)
        {
            Log.d(TAG, "onVideoAvailabilityChanged : " + available);
        }

        @Override
        public void onVideoStart()
        {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoEnd()
        {
            Log.d(TAG, "onVideoEnd");
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement)
        {
            // Reward name and amount only go to the log; native code gets just the argument-free
            // OnRewardedVideoFinished.
            String rewardName   = placement.getRewardName();
            int    rewardAmount = placement.getRewardAmount();
            Log.d(TAG, "onRewardedVideoAdRewarded: rewardName=" + rewardName + ", rewardAmount=" + rewardAmount);
            ZenSDK.AsyncRunOnGLThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoFinished();
                }
            });
        }

        @Override
        public void onRewardedVideoShowFail(SupersonicError supersonicError)
        {
            // A failed show sends native code the same OnRewardedVideoEnd as a closed ad, so both
            // paths end the same way.
            ZenSDK.AsyncRunOnGLThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoEnd();
                }
            });
        }
    };

}
