package alipay;

import java.util.Map;

/**
 * What PayTask.payV2 returns, read by its keys. resultStatus "9000" means paid, "6001" that the
 * user cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
