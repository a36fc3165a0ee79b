package com.obrora.jiayongandroid

/**
 * Constant names are lowercase, and name() returns exactly these strings.
 */
enum class PayType {
    buy_vip,
    employer_bond,
    servicer_bond,
    id_auth,
    face_auth,
    technical_service_charge
}
