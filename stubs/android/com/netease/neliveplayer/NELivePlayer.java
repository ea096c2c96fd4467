// Stand-in for the NetEase live player (NELivePlayer, not served): plays nothing. It takes a path,
// starts, pauses, reports its state and a position clock, and calls the completion listener when
// stop() ends the playback. Used behind the app's ui.widget.LiveVideoView2.
package com.netease.neliveplayer;

import android.os.SystemClock;

public class NELivePlayer
{
    public interface OnCompletionListener
    {
        void onCompletion(NELivePlayer player);
    }

    private String dataSource;
    private OnCompletionListener onCompletionListener;
    private boolean playing;
    private boolean released;
    /** Played time before the current run, and when the current run started (elapsed ms). */
    private long playedMs;
    private long runStartMs;

    public void setDataSource(String path)
    {
        dataSource = path;
        playedMs = 0;
    }

    public String getDataSource()
    {
        return dataSource;
    }

    public void setOnCompletionListener(OnCompletionListener listener)
    {
        onCompletionListener = listener;
    }

    /** Starts or resumes; does nothing without a data source or after release. */
    public void start()
    {
        if (!playing && !released && dataSource != null)
        {
            playing = true;
            runStartMs = SystemClock.elapsedRealtime();
        }
    }

    public void pause()
    {
        if (playing)
        {
            playedMs = getCurrentPosition();
            playing = false;
        }
    }

    public boolean isPlaying()
    {
        return playing;
    }

    /** Milliseconds played so far. */
    public long getCurrentPosition()
    {
        return playing ? playedMs + SystemClock.elapsedRealtime() - runStartMs : playedMs;
    }

    /** 0: a live stream has no known length. */
    public long getDuration()
    {
        return 0;
    }

    /** Ends the playback and calls the completion listener (on the calling thread). */
    public void stop()
    {
        if (released)
        {
            return;
        }
        pause();
        playedMs = 0;
        if (onCompletionListener != null)
        {
            onCompletionListener.onCompletion(this);
        }
    }

    /** Frees the player without calling completion; it cannot be started again. */
    public void release()
    {
        playing = false;
        released = true;
        onCompletionListener = null;
    }
}
