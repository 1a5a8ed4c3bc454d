/* Stand-in for the hot-patch runtime of the channel's SDKs: no patch is ever loaded, so every method runs its own body. */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
