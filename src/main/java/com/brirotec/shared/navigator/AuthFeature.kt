/*
 * Declares the authentication feature, whose only destination here is Login.
 */
package com.brirotec.shared.navigator

interface AuthFeature : Feature {
    object Login : Feature.Destination
}
