#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes, links the app's
# and the libraries' resources with aapt (R classes into target/generated-sources/r) and tells Robolectric
# where the linked resources are.
set -e
cd "$(dirname "$0")/.."
T=target; A=$T/aar; G=$T/generated-sources/r
rm -rf $A $G; mkdir -p $A $G $T/classes $T/test-classes/com/android/tools
res=(); pk=()
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); d=$A/$n
  unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  # material-dialogs and the support library under it: classes only, their resources clash with appcompat's
  case $n in com.afollestad.*|com.android.support.*) continue;; esac
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages $(IFS=:; echo "${pk[*]}")
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.valdato.ajaruser
END
