/*
 * Declares an empty class with no fields or methods.
 */
package com.quametra.mp4.pro.mp3.tube.constats;

public class ConstantsConfigs {

}
