// Stand-in for Huawei HMS Scan Kit's HmsScan (library not served): one code found, with its text.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    private final String showResult;

    public HmsScan(String showResult) {
        this.showResult = showResult;
    }

    public String getShowResult() {
        return showResult;
    }
}
