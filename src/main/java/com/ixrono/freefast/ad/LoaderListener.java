package com.ixrono.freefast.ad;

import androidx.annotation.Keep;

/**
 * 加载回调
 */
@Keep
public interface LoaderListener {

    /**
     * 加载成功
     */
    void onLoadSuccess();

    /**
     * 加载全部失败
     */
    void onLoadAllFailed();

}
