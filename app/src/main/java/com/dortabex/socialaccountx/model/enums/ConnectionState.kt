/*
 * Two states for whether a connection is up; the splash screen branches on CONNECTED.
 */
package com.dortabex.socialaccountx.model.enums

enum class ConnectionState {
    CONNECTED,DISCONNECTED
}
