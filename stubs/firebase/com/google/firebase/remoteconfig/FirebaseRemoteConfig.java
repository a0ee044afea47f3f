/*
 * Stand-in for Firebase Remote Config, which no registry here serves. HomeActivity only declares a
 * field of this type and never reads a setting, so the class is empty.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
