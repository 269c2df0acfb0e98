/*
 * Immutable value that pairs a declaration flag with a declaration id, with equality and hashing
 * computed over both fields.
 */
package com.dornero.features.returns.returns.domain.model;

public final class HasDeclarationResponse {
    public final long declarationId;
    public final boolean hasDeclaration;

    public HasDeclarationResponse(boolean hasDeclaration, long declarationId) {
        this.hasDeclaration = hasDeclaration;
        this.declarationId = declarationId;
    }

    public final boolean getHasDeclaration() {
        return this.hasDeclaration;
    }

    public final long getDeclarationId() {
        return this.declarationId;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof HasDeclarationResponse))
            return false;
        HasDeclarationResponse hasDeclarationResponse = (HasDeclarationResponse) object;
        // Equal only when both the flag and the id match. The negated inequality is a plain
        // boolean equality test.
        return !(this.hasDeclaration != hasDeclarationResponse.hasDeclaration) && this.declarationId == hasDeclarationResponse.declarationId;
    }

    public int hashCode() {
        // The flag contributes 1 or 0, which is multiplied by 31, and then the id's hash is added.
        // For (true, 5) the hash is 31 + 5 = 36, and for (false, 5) it is 5.
        int result = this.hasDeclaration ? 1 : 0;
        return result * 31 + Long.hashCode(this.declarationId);
    }

    public String toString() {
        return "HasDeclarationResponse(hasDeclaration=" + this.hasDeclaration + ", declarationId=" + this.declarationId + ")";
    }
}
