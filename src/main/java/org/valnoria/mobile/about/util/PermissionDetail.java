/*
 * Value pairing a permission's display name with its permission string; two details are equal only
 * when both strings match.
 */
package org.valnoria.mobile.about.util;


public final class PermissionDetail {
    public final String name;
    public final String permissionValue;

    public PermissionDetail(String name, String permissionValue) {
        this.name = name;
        this.permissionValue = permissionValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PermissionDetail) {
                PermissionDetail item = (PermissionDetail) obj;
                // Same name with a different permission value is unequal, and the reverse too.
                if (this.name.equals(item.name) && this.permissionValue.equals(item.permissionValue)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × name hash + value hash; for name "a" (hash 97) and value "b" (hash 98)
        // that gives 97 × 31 + 98 = 3105.
        return this.permissionValue.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PermissionDetail(name=" + this.name + ", permissionValue=" + this.permissionValue + ")";
    }
}
