/* Stand-in for the hot-patch runtime of the channel's SDKs: no patch is ever loaded, so every method runs its own body. */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramsClass, Class returnType) {
        return new PatchProxyResult();
    }
}
