// Stand-in for the Alipay SDK (com.alipay.sdk.app): there is no Alipay here, so every payment answers
// unpaid (resultStatus "6001", not completed). Only a test may set another answer, through answerForTests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer payV2 gives from now on (null restores the unpaid answer). */
    public static void answerForTests(Map<String, String> answer) {
        testAnswer = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available; the order was not paid");
        return result;
    }
}
