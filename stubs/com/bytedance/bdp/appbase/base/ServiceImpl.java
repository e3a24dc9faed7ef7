// Stand-in for the mini-app engine's annotation com.bytedance.bdp.appbase.base.ServiceImpl.
package com.bytedance.bdp.appbase.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ServiceImpl {
}
