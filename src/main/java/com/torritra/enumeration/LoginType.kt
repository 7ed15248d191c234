/*
 * A single field-less constant, so OTP is the only log-in type this enum can name.
 */
package com.torritra.enumeration

/**
 * How a log-in request proves the user: OTP with an e-mailed code.
 */
enum class LoginType {
    OTP
}
