// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public enum class_5134 { field_23718 }
