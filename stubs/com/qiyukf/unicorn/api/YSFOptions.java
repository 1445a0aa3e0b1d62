// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): options for Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
