package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad type (stubs/, not the Audience Network SDK).
 */
public interface Ad {
}
