#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from the pom (generate-sources):
#  1. each Android library (target/aar-files/*.aar) is unpacked in target/aar/; its classes go to target/classes
#     (androidx.test's, a test library, to target/test-aar-classes);
#  2. Debian's aapt2 compiles the app's res/ and every library's res/, then links them (the app's
#     last, so that it wins), writing io.vina.R, each library's R (target/generated-sources/r) and
#     the resource package that Robolectric reads, with the libraries' assets/ (fonts);
#     res/values/public.xml pins the ids that the first commit writes as numbers;
#  3. com/android/tools/test_config.properties tells Robolectric where the manifest and package are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$framework" ] || {
  echo "android.sh: needs Debian's aapt (aapt2) and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
}

rm -rf "$target/generated-sources/r" "$target/flat"
mkdir -p "$target/assets" "$target/aar" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/flat"
res=()
packages=(com.calroto.xdk.ui)
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name/
  [ -d "$aar" ] || unzip -qqo "$file" -d "$aar"
  dest=$target/classes
  case $name in androidx.test.monitor-*) dest=$target/test-aar-classes ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest"
  done
  [ -d "$aar"assets ] && cp -r "$aar"assets/. "$target/assets/"
  if [ -d "$aar"res ]; then
    aapt2 compile --dir "$aar"res -o "$target/flat/$name.zip"
    res+=(-R "$target/flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && [ "$dest" = "$target/classes" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt2 compile --dir "$base/src/main/res" -o "$target/flat/app.zip"
aapt2 link --auto-add-overlay "${res[@]}" -R "$target/flat/app.zip" \
  --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" -A "$target/assets" \
  --java "$target/generated-sources/r" --extra-packages "$extra" \
  -o "$target/resources.ap_"
# io.vina.Manifest is the project's own (src/main/java)
rm -f "$target/generated-sources/r/io/vina/Manifest.java"
# The code names a drawable `in`, a Java keyword: io.vina.R becomes Kotlin (names in backticks), and
# the libraries' R classes, which never use it, leave it out.
find "$target/generated-sources/r" -name R.java ! -path '*/io/vina/R.java' -exec sed -i '/ int in=/d' {} +
python3 - "$target/generated-sources/r/io/vina/R.java" <<'PY'
import re, sys
java = open(sys.argv[1]).read()
java = re.sub(r'/\*.*?\*/', '', java, flags=re.S)
out = ['package io.vina', '', '@Suppress("ObjectPropertyName", "ClassName")', 'object R {']
for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n  \}', java, re.S):
    out.append('  object %s {' % kind)
    for name, value in re.findall(r'public static final int (\w+)=(\w+);', body):
        out.append('    const val `%s` = %s' % (name, value))
    for name, values in re.findall(r'public static final int\[\] (\w+)=\{(.*?)\};', body, re.S):
        out.append('    @JvmField val `%s` = intArrayOf(%s)' % (name, ' '.join(values.split())))
    out.append('  }')
out.append('}')
open(sys.argv[1][:-4] + 'kt', 'w').write('\n'.join(out) + '\n')
PY
rm "$target/generated-sources/r/io/vina/R.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=io.vina
PROPS
