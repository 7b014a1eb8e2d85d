package org.valnoria.fir.ux.access.callings
