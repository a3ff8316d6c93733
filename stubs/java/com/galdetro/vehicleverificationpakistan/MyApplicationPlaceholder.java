package com.galdetro.vehicleverificationpakistan;

/**
 * Placeholder for the app's MyApplication (still excluded: it needs billing) so AppOpenManager
 * compiles; a file of another name, as the pom's exclude of MyApplication.java covers stubs too.
 * Delete this file when src/main's MyApplication is put back.
 */
class MyApplication extends f1.c_2 {
}
