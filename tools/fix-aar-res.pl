#!/usr/bin/perl
# Rewrites AAR resources (already copied to DIR) into a form Debian's aapt (v1, API 29) accepts.
# usage: fix-aar-res.pl DIR
use strict; use warnings;
use File::Find;
my $dir = shift or die "usage: $0 DIR\n";
my @files;
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $dir);

sub slurp { my $f = shift; open my $h, '<', $f or die "$f: $!"; local $/; my $s = <$h>; close $h; $s }
sub spew  { my ($f, $s) = @_; open my $h, '>', $f or die "$f: $!"; print $h $s; close $h }

# 1. <macro> (aapt2-only compile-time aliases): collect, drop, inline every @macro/NAME
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
  my $s = slurp($f);
  next unless $s =~ /<macro\b/;
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
  $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
  spew($f, $s);
}
for my $f (@files) {
  my $s = slurp($f);
  my $orig = $s;
  # 1b. macros
  for (1..5) { last unless $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge }
  # 2. <id name="x"/>  ->  <item type="id" name="x"/>
  $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  # 3. attrs of the android: namespace re-declared with a format inside declare-styleable
  $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  # 3b. <dimen>30%</dimen>: aapt takes a fraction only as <item type="dimen">
  $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  # 4. forward references to ids declared later in the same file (aapt2 allows them; aapt does not)
  $s =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/};
  # 5. framework attributes newer than API 29
  #    declare-styleable entry: becomes a library attr named android_lStar, so that R still has
  #    the field <Styleable>_android_lStar that library code reads (it then never has a value)
  $s =~ s{<attr\s+name="android:(lStar)"\s*/>}{<attr name="android_$1" format="float"/>}g;
  $s =~ s{\s+android:(?:lStar)="[^"]*"}{}g;
  $s =~ s{[ \t]*<item\s+name="android:(?:lStar)">[^<]*</item>[ \t]*\n?}{}g;
  spew($f, $s) if $s ne $orig;
}
printf "fix-aar-res: %d macros inlined\n", scalar keys %macro;
