// Stand-in for Huawei HMS Scan Kit's HmsScanBase (library not served): the code types to look for.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;
}
