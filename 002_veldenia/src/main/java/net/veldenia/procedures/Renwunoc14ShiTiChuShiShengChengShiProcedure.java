/*
 * Sets up an entity's stored PlayerVariables, combat attributes and first six item-handler slots
 * according to a tier held in zhuanshu. The single static method first writes zhuanshu as 5. It
 * then compares zhuanshu with 5, 4, 3, 2 and 1 and runs the first branch that matches. Each branch
 * sets fixed pool values, rolls random maxima and copies them into the matching current values,
 * sets the base max health, attack damage and armor, fills health, and places randomly chosen
 * items from a tier-specific pair of item tags. Every variable write is followed by markSyncDirty
 * on the same attachment object, and each random roll creates its own RandomSource.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state of its own; every effect goes through the entity handed to execute, its data
 * attachment, its attributes and its item-handler capability.
 */
public class Renwunoc14ShiTiChuShiShengChengShiProcedure {
	/**
	 * A null entity returns at once with nothing changed. A non-living entity still gets its
	 * variables and, if it has a modifiable handler, its item slots; only the attribute and health
	 * steps are skipped for it.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// getData returns the entity's attachment object of this type, and fields are written
			// on it directly. Later getData calls see these writes, which the tier check and the
			// copy steps below rely on.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 5;
			_vars.markSyncDirty();
		}
		// zhuanshu is read back right after being written as 5 above, so on this call the tier-5
		// branch is the one taken. The else-if chain would compare against 4, 3, 2 and 1 in turn,
		// and a value outside 1 to 5 would run no branch and leave the entity's stats as they
		// were.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jieduan is 4 in every tier branch, as are the niantou, niantou_zhida,
				// niantou_rongliang, jingli and zuida_jingli constants that follow; only the
				// rolled values differ by tier.
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt includes both ends, so this draws one of 800 values from 200 to 999.
				// The range is the same in all five tiers.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Must come after the roll above: zhenyuan copies the maximum just stored, so a
				// roll of 437 leaves both fields at 437 and the pool starts full. Swapping the two
				// blocks would copy the previous maximum instead.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou starts at 200 while niantou_zhida is 100 and niantou_rongliang 1000; all
				// three are fixed rather than rolled.
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 5 rolls this maximum from 4000 to 5000 inclusive, the highest range; tiers
				// 4, 3 and 2 use 1000–2000, 300–500 and 100–200, and tier 1 fixes it at 100.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 4000, 5000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Same read-after-roll order as zhenyuan: a roll of 4321 sets both zuida_hunpo and
				// hunpo to 4321.
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jingli and zuida_jingli are both 100, so this pool also starts full. Because
				// neither is rolled, the order of these two blocks does not matter.
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// hasAttribute guards getAttribute, which gives null when the entity type lacks the
			// attribute. The int roll, 180000 to 220000 here, is widened to the double base value.
			// Only the base is replaced, so modifiers already on the attribute keep applying on
			// top.
			if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity1.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
			// Attack damage base is rolled separately from health, 3500 to 4500 inclusive, with
			// its own fresh RandomSource.
			if (entity instanceof LivingEntity _livingEntity3 && _livingEntity3.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity3.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only tier 5 writes sanzhao3, rolled 1 to 3. Tiers 4 and 3 write sanzhao2 and
				// sanzhao1 instead, and tiers 2 and 1 write none, so the fields a branch skips
				// keep whatever they held before the call.
				_vars.sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			// Armor base for tier 5 falls between 80 and 100 inclusive.
			if (entity instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity8.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			// Runs after MAX_HEALTH is set so that the fill uses the new maximum.
			// LivingEntity.setHealth clamps to getMaxHealth, so 9999999 leaves the entity at full
			// health rather than above it. Moving this before the attribute step would clamp to
			// the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// The item-handler capability is looked up with a null context, and slots are written
			// only when the handler supports setStackInSlot. An entity without such a handler
			// keeps its inventory untouched. The lookup is repeated for every slot.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				// Picks a random member of the veldenia:gushiguchong5 item tag. If the tag has no
				// entries, the Optional is empty and the fallback holder wraps air, which yields
				// an empty stack for the slot.
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				// Each slot receives exactly one item, whatever the item's usual maximum stack
				// size.
				_setstack.setCount(1);
				// Slots 0 to 3 each draw independently from the same tag, so the same item can
				// land in several of them. setStackInSlot replaces whatever the slot held before.
				_modHandlerEntjsonslot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 draw from the separate gushiguchong5_1 tag instead of gushiguchong5.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(4, _setstack);
			}
			// Last slot written for tier 5; slots past index 5 are never touched by this method.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			{
				// Tier 4 runs the same sequence as tier 5 with the same constants and zhenyuan
				// range, but with lower rolls: hunpo maximum 1000–2000, health 20000–52000, attack
				// 1000–1500, armor 60–80, and sanzhao2 in place of sanzhao3.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// As in every tier, zhenyuan mirrors the maximum rolled one block earlier, so the
				// pool starts full.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 4 hunpo maximum: 1000 to 2000 inclusive, 1001 possible values, then copied
				// into hunpo below.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 1000, 2000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Tier 4 max health is 20000 to 52000, a spread far wider than tier 5's 180000–220000.
			if (entity instanceof LivingEntity _livingEntity39 && _livingEntity39.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity39.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
			if (entity instanceof LivingEntity _livingEntity41 && _livingEntity41.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity41.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao2 takes one of six values, 1 to 6; sanzhao1 and sanzhao3 are left
				// unchanged by this branch.
				_vars.sanzhao2 = Mth.nextInt(RandomSource.create(), 1, 6);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livingEntity46 && _livingEntity46.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity46.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			// Fills health only after the tier-4 max health has been set, with the same clamp to
			// the new maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Slots 0 to 3 come from the veldenia:gushiguchong4 tag, each drawn separately, with
			// air as the fallback for an empty tag.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 use gushiguchong4_1, matching the base-tag plus _1-tag split used by
			// every tier.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			{
				// Tier 3 repeats the pattern with hunpo maximum 300–500, health 1500–3000, attack
				// 100–200, armor 40–60, and sanzhao1 as its sanzhao field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// 300 to 500 inclusive gives 201 possible maxima; hunpo copies whichever one is
				// drawn.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 300, 500);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Tier 3 max health, 1500 to 3000, is set before the fill below so that the fill
			// reaches the new value.
			if (entity instanceof LivingEntity _livingEntity72 && _livingEntity72.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity72.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
			if (entity instanceof LivingEntity _livingEntity74 && _livingEntity74.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity74.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao1 has the widest roll of the three sanzhao fields, 1 to 7.
				_vars.sanzhao1 = Mth.nextInt(RandomSource.create(), 1, 7);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livingEntity79 && _livingEntity79.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity79.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			// Health is set after all three attribute bases; the clamp depends only on max health,
			// so the armor step's position does not affect it.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 3 item slots 0 to 3 come from veldenia:gushiguchong3.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 come from gushiguchong3_1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			{
				// Tier 2 writes no sanzhao field at all. Its rolls are hunpo maximum 100–200,
				// health 100–200, and attack and armor both 15–30.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 2 hunpo maximum: 100 to 200 inclusive, copied into hunpo in the next block.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 100, 200);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Here the attribute steps run back to back because no sanzhao roll sits between them.
			if (entity instanceof LivingEntity _livingEntity105 && _livingEntity105.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity105.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			// Attack and armor share the 15–30 range but use separate rolls, so a result like
			// attack 17 with armor 29 is possible.
			if (entity instanceof LivingEntity _livingEntity107 && _livingEntity107.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity107.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			if (entity instanceof LivingEntity _livingEntity109 && _livingEntity109.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity109.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			// Fills health up to the tier-2 maximum rolled above, somewhere from 100 to 200.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 2 slots 0 to 3 come from veldenia:gushiguchong2.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 come from gushiguchong2_1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
			{
				// Tier 1 is the lowest tier: it uses fixed hunpo values instead of a roll, health
				// 20–80, attack and armor 1–10, and no sanzhao field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Unlike the other tiers, hunpo is written before its maximum, which is safe only
				// because both are the fixed value 100 rather than one being copied from the
				// other.
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Tier 1 max health is 20 to 80 inclusive, the only range here small enough that a
			// draw can fall below 100.
			if (entity instanceof LivingEntity _livingEntity138 && _livingEntity138.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity138.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
			// Attack damage base is rolled from 1 to 10.
			if (entity instanceof LivingEntity _livingEntity140 && _livingEntity140.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity140.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Armor uses the same 1–10 range as attack but its own roll.
			if (entity instanceof LivingEntity _livingEntity142 && _livingEntity142.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity142.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// After this call a tier-1 entity sits at its rolled maximum health, for example 63
			// when the roll was 63.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 1 slots 0 to 3 draw from veldenia:gushiguchong1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 draw from gushiguchong1_1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(4, _setstack);
			}
			// Final write of the method. Nothing is returned, and all results live on the entity's
			// attachment, attributes and item handler.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntjsonslot) {
				ItemStack _setstack = new ItemStack(
					(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_modHandlerEntjsonslot.setStackInSlot(5, _setstack);
			}
		}
	}
}
