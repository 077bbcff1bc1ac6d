/*
 * Role strings. The support and coin manager values use hyphens where their constant names use
 * underscores.
 */
package app.constants

annotation class UserRoles {
    companion object {
        var USER: String = "USER"
        var TESTER: String = "TESTER"
        var CUSTOMER_SUPPORTER: String = "CUSTOMER-SUPPORTER"
        var ICOIN_MANAGER: String = "ICOIN-MANAGER"
        var MANAGER:String = "MANAGER"
    }
}
