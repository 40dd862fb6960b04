/*
 * Plain holder for three float scale factors along x, y and z.
 */
package com.lanviza.utility.render3d;

public record BlockScale(float x, float y, float z) { }
