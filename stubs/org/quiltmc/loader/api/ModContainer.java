// Stand-in for Quilt Loader's ModContainer and its ModMetadata.
package org.quiltmc.loader.api;

public record ModContainer(ModMetadata metadata) {
    public record ModMetadata(String name) {}
}
