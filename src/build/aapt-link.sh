#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ (target/aar/*) against Debian's framework-res.apk:
# writes R.java for the app and every library package, the resource apk and the merged manifest that
# Robolectric loads, and unpacks each AAR's classes.jar into target/classes for the compilers.
# First src/build/bindings.py generates the binding classes from the layouts (target/generated-sources/bindings)
# and the DataBinding layouts' copies without their <layout>/<data> wrapper (target/binding-res, which overlays
# src/main/res in the link).
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r $T/aar-res $T/generated-sources/bindings $T/binding-res
mkdir -p $T/generated-sources/r $T/aar-res $T/classes $T/test-classes $T/binding-res
python3 src/build/bindings.py src/main/res $T/selected-src $T/generated-sources/bindings $T/binding-res
args=() pkgs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar) d=$T/aar/$n
  [ -d "$d" ] && [ "$d" -nt "$a" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt (API 29) rejects <macro> (expanded below), <id name=.../>, a percent <dimen>, android:lStar,
    # a format on android: attrs and forward @id/ references: rewrite a copy.
    cp -r "$d/res" $T/aar-res/$n
    # material 1.9's <macro>s (one a line, naming no other macro) are put in where @macro/ names them
    grep -rhs '<macro ' "$d/res" | sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#' > $T/macros.sed || true
    # resources for API 31 and later name the framework's newer ones (@android:color/system_*, unknown to API 29's
    # framework-res): left out, the phone then takes the API 29 ones (material 1.9's dynamic colours only)
    rm -rf $T/aar-res/$n/*-v3[1-9]
    [ -s $T/macros.sed ] && find $T/aar-res/$n -name '*.xml' -print0 | xargs -0 sed -i -E -f $T/macros.sed
    find $T/aar-res/$n -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' \
      -e '/<macro /d' -e 's#android:lStar="[^"]*"##g' -e '/name="android:lStar"/d' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g'
    args+=(-S $T/aar-res/$n)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# Classes that stubs/java stands in for are left to the compiler, not taken from the AARs.
(cd stubs/java 2>/dev/null && find . -name '*.java' | sed 's#^\./##; s#\.java$##') | while read -r c; do rm -f "$T/classes/$c.class" "$T/classes/$c"\$*.class; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  $([ -d $T/binding-res/layout ] && echo -S $T/binding-res) -S src/main/res "${args[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# androidx.core reads R.styleable.ColorStateListItem_android_lStar (API 31): put the attribute back into the
# styleable of every R.java, in sorted place, since the link above had to leave it out.
python3 - $T/generated-sources/r <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        path = os.path.join(root, f)
        src = open(path).read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', src)
        if not m or 'ColorStateListItem_android_lStar' in src:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < 0x01010647)
        ids.insert(pos, 0x01010647)
        src = src[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + src[m.end(2):]
        src = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                     lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', src)
        src = src.replace('public static final int ColorStateListItem_alpha',
                          'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % pos, 1)
        open(path, 'w').write(src)
PY
cp src/main/AndroidManifest.xml $T/AndroidManifest.xml
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.soltafen.all.languages.translator.free.voice.translation
P
