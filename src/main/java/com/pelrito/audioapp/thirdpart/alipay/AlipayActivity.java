/*
 * Payment screen opened through start(), which puts the order id in the "order" extra. onCreate
 * reads the id and subscribes a chain built from OrderObservable, given this activity. Outcomes go
 * to OrderSuccessConsumer and OrderErrorConsumer.
 */
package com.pelrito.audioapp.thirdpart.alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import b.a.k_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayActivity extends AppCompatActivity {

    public static void start(Context context, String orderId) { //订单
        Intent intent = new Intent(context, AlipayActivity.class);
        intent.putExtra("order", orderId);
        context.startActivity(intent);
    }

    String orderId;

    /**
     * Maps result status codes to display messages. "8000" and "6004" carry identical text. The
     * capacity of 8 holds the seven entries.
     */
    static Map<String, String> resultMessages = new HashMap<>(8);

    static { //支付宝返回的状态
        resultMessages.put("9000", "\u8ba2\u5355\u652f\u4ed8\u6210\u529f");
        resultMessages.put("8000", "\u6b63\u5728\u5904\u7406\u4e2d,\u8bf7\u7a0d\u540e\u67e5\u8be2\u4f59\u989d\u72b6\u6001");
        resultMessages.put("4000", "\u8ba2\u5355\u652f\u4ed8\u5931\u8d25");
        resultMessages.put("5000", "\u91cd\u590d\u8bf7\u6c42");
        resultMessages.put("6001", "\u5df2\u53d6\u6d88\u652f\u4ed8");
        resultMessages.put("6002", "\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
        resultMessages.put("6004", "\u6b63\u5728\u5904\u7406\u4e2d,\u8bf7\u7a0d\u540e\u67e5\u8be2\u4f59\u989d\u72b6\u6001");
    }

    @Override protected void onCreate(Bundle savedInstanceState) { //创建order订单
        super.onCreate(savedInstanceState);
        // The order id is read before the chain is subscribed.
        orderId = getIntent().getStringExtra("order");
        k_2.a(new OrderObservable(this))
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .a(new OrderSuccessConsumer(this), new OrderErrorConsumer(this));
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent makes later getIntent calls return the new intent. This path only
        // updates orderId and starts no new chain; only onCreate subscribes.
        setIntent(intent);
        orderId = getIntent().getStringExtra("order");
    }
}
