#!/usr/bin/env bash
# Makes R.java for the app and every AAR package, and the resource table Robolectric loads.
# target/aar/*.aar are copied there by maven-dependency-plugin (copy-dependencies, includeTypes aar).
set -e
out=target
for a in $out/aar/*.aar; do d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d" || [ $? -eq 11 ]; done
python3 tools/fixres.py $out/aar
pkgs=org.valnoria.mobile.ui:org.valnoria.mobile.ui.core:org.valnoria.mobile.about:org.valnoria.mobile.resources:org.valnoria.ldsaccount:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $out/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
res=(); for d in $out/aar/*/res; do res+=(-S "$d"); done
mkdir -p $out/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "$pkgs"
mkdir -p $out/classes
for j in $out/aar/*/classes.jar; do unzip -qo "$j" -d $out/classes; done
