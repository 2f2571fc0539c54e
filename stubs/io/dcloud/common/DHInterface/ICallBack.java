package io.dcloud.common.DHInterface;

/**
 * Stand-in for the DCloud uniMP SDK (io.dcloud, not served on Maven Central): a result callback: a code and the result
 * or error message.
 */
public interface ICallBack {
    Object onCallBack(int code, Object pArgs);
}
