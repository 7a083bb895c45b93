/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Tencent GDT ad sizes. */
package com.qq.e.ads;

public enum AdSize { BANNER }
