// Google Mobile Ads stand-in: what an ad loader is built from.
package unnamed;

import android.os.RemoteException;

public interface AdLoaderBuilderInterface {
    void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException;

    void setNativeAdOptions(AdOptionsParcel options) throws RemoteException;

    void setAdListener(AdListenerWrapper listener) throws RemoteException;

    Runnable buildLoader() throws RemoteException;
}
