/*
 * Hand-built instance of Ktor's Resource annotation with the path fixed to /appStopInfo.json,
 * which EndOfLifeInfoSerializer pushes onto its descriptor.
 */
package org.valnoria.mobile.about.model.webservice.endoflife;

import io.ktor.resources.Resource;

import java.lang.annotation.Annotation;

public final class EndOfLifeInfoResourceAnnotation implements Resource {
    public final Class<? extends Annotation> annotationType() {
        return Resource.class;
    }

    public boolean equals(Object obj) {
        // Equality compares only the path, so any Resource whose path is /appStopInfo.json counts
        // as equal.
        if ((obj instanceof Resource) && "/appStopInfo.json".equals(((Resource) obj).path())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 2132312975;
    }

    public String path() {
        return "/appStopInfo.json";
    }

    public String toString() {
        return "@io.ktor.resources.Resource(path=/appStopInfo.json)";
    }
}
