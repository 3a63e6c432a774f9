/* Stand-in for Minecraft's RotatingCubeMapRenderer: draws its cube map as the panorama. */
package net.minecraft;

public class class_766 {

    private final class_751 cubeMap;

    public class_766(class_751 cubeMap) {
        this.cubeMap = cubeMap;
    }

    public void method_3317(class_332 ctx, int width, int height, boolean rotate) {
        cubeMap.draw(ctx, width, height);
    }
}
