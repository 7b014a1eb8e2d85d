/*
 * Maps an integer id to a factory lambda that builds a kotlinx.serialization serializer for one of
 * the resource objects or for a set of strings. Most ids build an ObjectSerializer, which pairs a
 * fully qualified serial name with the object instance and the annotations reported for it. The
 * annotations are either a Resource annotation built in place with its path or, for id 11, the one
 * read from the class at run time. The Suppress list allows this file to call
 * kotlinx.serialization's internal serializer classes, which are otherwise not visible outside
 * that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.fir.datasource.webservice.service

import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Returns the factory for the serializer with the given id.
 * Resource objects are serialized together with their @Resource path annotation.
 */
internal fun ApiSerializers(classId: Int): () -> Any {
    // The when returns a lambda rather than a serializer, so nothing is built until the caller
    // invokes it, and each invocation builds a new serializer instance.
    return when (classId) {
        // Ids 0 through 10 all build the same serializer: the FirService.Api object, whose
        // Resource annotation has an empty path.
        0 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        1 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        2 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        3 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        4 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        5 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        6 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        7 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        8 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        9 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        10 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api", FirService.Api, arrayOf(io.ktor.resources.Resource(path="")) ) } }
        // The path is taken from the @Resource annotation declared on CdnService.Maintenance
        11 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.CdnService.Maintenance", CdnService.Maintenance, arrayOf<Annotation>(CdnService.Maintenance::class.java.getAnnotation(io.ktor.resources.Resource::class.java)!!) ) } }
        // Id 12 is the only one that is not an ObjectSerializer; it handles a HashSet of String
        // values, so when a list is decoded into it, repeated strings are kept only once.
        12 -> { { HashSetSerializer(StringSerializer) } }
        // Ids 13 through 18 all build the FirService.Api.User serializer with the path "/user".
        13 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        14 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        15 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        16 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        17 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        18 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.User", FirService.Api.User, arrayOf(io.ktor.resources.Resource(path="/user")) ) } }
        // Ids 19 through 21 build the FirService.Api.V2 serializer with the path "/v2".
        19 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.V2", FirService.Api.V2, arrayOf(io.ktor.resources.Resource(path="/v2")) ) } }
        20 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.V2", FirService.Api.V2, arrayOf(io.ktor.resources.Resource(path="/v2")) ) } }
        21 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.FirService.Api.V2", FirService.Api.V2, arrayOf(io.ktor.resources.Resource(path="/v2")) ) } }
        // Id 22 and every id the when does not list, for example -1 or 99, fall through to the
        // MPPService.Registration serializer with the path "/registration".
        22 -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.MPPService.Registration", MPPService.Registration, arrayOf(io.ktor.resources.Resource(path="/registration")) ) } }
        else -> { { ObjectSerializer("org.valnoria.fir.datasource.webservice.service.MPPService.Registration", MPPService.Registration, arrayOf(io.ktor.resources.Resource(path="/registration")) ) } }
    }
}
