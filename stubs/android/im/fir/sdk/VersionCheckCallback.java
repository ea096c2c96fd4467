// Stand-in for the fir.im SDK's VersionCheckCallback (update-check service, not served): override
// what you need; FIR calls them on the main thread.
package im.fir.sdk;

public class VersionCheckCallback
{
    /** The latest-version JSON as received. */
    public void onSuccess(String versionJson)
    {
    }

    public void onFail(Exception exception)
    {
    }

    public void onStart()
    {
    }

    public void onFinish()
    {
    }
}
