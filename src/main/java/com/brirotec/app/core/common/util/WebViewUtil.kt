/*
 * Joins a key and a value into a cookie pair, for example "a=b".
 */
package com.brirotec.app.core.common.util

class WebViewUtil {
    companion object{
        fun setCookie(key: String, value: String): String{
            return "$key=$value"
        }
    }
}
