package com.obrora.jiayongandroid

/**
 * The values are 1 to 13 and each is used once. They are not listed in order, so check all of them
 * before adding a new value.
 */
object SidKey {
    const val send_register_sms = 1
    const val upgrade_level = 2
    const val send_forget_password_sms = 4
    const val send_forget_password = 5

    const val edit_user_name = 3
    const val edit_user_info=6
    const val send_set_login_password_sms=7
    const val send_set_login_password=8
    const val send_change_mobile_one=9
    const val send_change_mobile_one_check=10
    const val send_change_pay_password=11
    const val send_change_pay_password_check=12
    const val delete_user_black_list=13

}
