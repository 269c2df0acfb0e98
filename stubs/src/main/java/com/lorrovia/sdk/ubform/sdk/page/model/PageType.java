// Stand-in for the Lorrovia feedback SDK's form page type (not served): a type only.
package com.lorrovia.sdk.ubform.sdk.page.model;

public class PageType {
}
