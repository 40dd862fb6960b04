/*
 * Plain holder for a color's red, green, blue and alpha floats.
 */
package com.lanviza.utility.render3d;

public record ColorRGBA(float r, float g, float b, float a) { }
