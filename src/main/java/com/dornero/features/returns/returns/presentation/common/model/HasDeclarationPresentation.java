/*
 * Immutable value holding whether a declaration exists, its id, and whether a return is allowed.
 * Equality and hashing cover all three fields, so two instances with the same values compare equal
 * and hash alike.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public final class HasDeclarationPresentation {
  public final boolean hasDeclaration;

  public final long declarationId;

  public final boolean eligibleToReturn;

  public HasDeclarationPresentation(boolean hasDeclaration, long declarationId, boolean eligibleToReturn) {

    this.hasDeclaration = hasDeclaration;
    this.declarationId = declarationId;
    this.eligibleToReturn = eligibleToReturn;
  }

  public final boolean getHasDeclaration() {
 return this.hasDeclaration; 
}

  public final boolean getEligibleToReturn() {
 return this.eligibleToReturn; 
}

  @Override
  public boolean equals(Object other) {
    // The same reference is equal at once, and null or another type fails the instanceof test.
    // Otherwise every field must match.
    if(this != other) {
      if(other instanceof HasDeclarationPresentation) {
        HasDeclarationPresentation otherPresentation = (HasDeclarationPresentation)other;
        if(this.hasDeclaration != otherPresentation.hasDeclaration) {
          return false;
        } else if(this.declarationId != otherPresentation.declarationId) {
          return false;
        } else if(this.eligibleToReturn != otherPresentation.eligibleToReturn) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    boolean flag = this.hasDeclaration;
    byte flagBit = (byte)(flag?1:0);
    // Booleans count as 1 or 0. For true, id 5 and false: 1*31+5 = 36, then 36*31+0 = 1116.
    int result = flagBit * 31 + Long.hashCode(this.declarationId);
    flag = this.eligibleToReturn;
    flagBit = (byte)(flag?1:0);
    result = result * 31 + flagBit;
    return result;
  }

  @Override
  public String toString() {
    return "HasDeclarationResponsePresentation(hasDeclaration=" + this.hasDeclaration + ", declarationId=" + this.declarationId + ", isEligibleToReturn=" + this.eligibleToReturn + ")";
  }
}
