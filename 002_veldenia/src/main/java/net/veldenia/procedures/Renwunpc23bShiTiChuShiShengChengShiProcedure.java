/*
 * Sets up an entity's stored variables, its combat attributes and the first six slots of its item
 * handler, with the values chosen by a tier number held in the zhuanshu field. The single static
 * method first writes the tier, then walks an if/else chain on that value, and each branch runs
 * the same sequence: fixed and random variable values, then attribute base values, then a health
 * refill, then six random item draws from tier-specific item tags. Higher tiers draw from wider
 * and larger random ranges. All state lives on the entity itself, through its PLAYER_VARIABLES
 * data attachment, its attributes and its item capability.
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
 * Holds only the static execute method, which keeps no fields, so every piece of state it reads or
 * writes belongs to the entity passed in.
 */
public class Renwunpc23bShiTiChuShiShengChengShiProcedure {
	/**
	 * Needs a non-null entity; entities that are not LivingEntity still get their variables
	 * written, but the attribute and health steps skip them through instanceof checks, and the
	 * item steps run only when the entity exposes a modifiable item handler.
	 */
	public static void execute(Entity entity) {
		// Returns at once on null so that none of the getData or getCapability calls below run on
		// a missing entity.
		if (entity == null)
			return;
		// The tier is written here, just before the chain below reads it, so the chain takes the
		// branch that tests for 3, with hunpo 300 to 500, max health 1500 to 3000 and the
		// gushiguchong3 tags.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = (double) 3;
		// Marks the variable data as changed straight after the tier write, before any branch work
		// runs.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// Compares a double against integer literals; the value written above is a whole number,
		// so the exact equality test matches it.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 5) {
			// Every branch sets jieduan to 4, so this value does not depend on the tier.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = (double) 4;
			// Mth.nextInt includes both bounds, so zuida_zhenyuan is a whole number from 200 to
			// 999 (for example 731), widened to double for the field; each branch uses this same
			// range.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
			// The current value copies the maximum just drawn, so the entity starts with zhenyuan
			// full; this line must follow the draw or it would copy the old maximum.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			// The three niantou values are the same fixed constants in every branch: 200, 100 and
			// 1000.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (double) 200;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = (double) 1000;
			// At this tier the maximum is drawn from 4000 to 5000 inclusive, then copied into
			// hunpo below so both start equal.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = Mth.nextInt(RandomSource.create(), 4000, 5000);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
			// jingli and its maximum are both fixed at 100 in every branch, so the entity starts
			// at full.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = (double) 100;
			// Marks the data as changed again once the batch of variable writes for this branch is
			// done.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The hasAttribute guard matters because getAttribute returns null when the entity has
			// no such attribute, which would make setBaseValue throw.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
			// Attack damage base is drawn from 3500 to 4500 inclusive at this tier; entities
			// without the attribute are left unchanged.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
			// sanzhao3 gets a value from 1 to 3 inclusive; each of the three highest tiers writes
			// a different one of sanzhao1, sanzhao2 and sanzhao3, while tiers 1 and 2 write none.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Armor base at this tier is a whole number from 80 to 100.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			// LivingEntity.setHealth clamps to the current maximum health, so 9999999 fills health
			// to the value set just above (for example 195000); this must run after the max health
			// step or health would be clamped to the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Each slot does its own capability lookup with a null context and writes only if the
			// handler allows direct slot setting. The tag is fetched or created in the item
			// registry and a random member is picked; if the tag has no items, the Optional is
			// empty and the fallback is air, which gives an empty stack in the slot.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								0,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Each slot draws with its own fresh RandomSource, so two slots can hold the same
			// item; slots 0 to 3 all draw from the same tag.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								1,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								2,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								3,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Slots 4 and 5 draw from the tag with the _1 suffix instead of the base tag, so the
			// last two slots come from a separate pool.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								4,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								5,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 4) {
			// The tier 4 branch keeps the same order of steps as tier 5 and changes only the
			// random ranges, the sanzhao field and the tag names.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = (double) 4;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (double) 200;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = (double) 1000;
			// At tier 4 the hunpo maximum is drawn from 1000 to 2000 inclusive and then copied
			// into hunpo.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = Mth.nextInt(RandomSource.create(), 1000, 2000);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Max health base at tier 4 is a whole number from 20000 to 52000, a wider spread than
			// tier 5's 180000 to 220000.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
			// sanzhao2 is drawn from 1 to 6 inclusive, a wider range than the 1 to 3 used for
			// sanzhao3.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 = Mth.nextInt(RandomSource.create(), 1, 6);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 4 slots 0 to 3 draw from gushiguchong4, each with an independent pick and an
			// empty stack if the tag is empty.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								0,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								1,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								2,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								3,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Slots 4 and 5 at tier 4 use the gushiguchong4_1 tag.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								4,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								5,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 3) {
			// The tier 3 branch again sets jieduan to 4 and redraws zuida_zhenyuan from 200 to 999
			// like the others.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = (double) 4;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (double) 200;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = (double) 1000;
			// At tier 3 the hunpo maximum is drawn from 300 to 500; a draw of 420 leaves both
			// zuida_hunpo and hunpo at 420.0.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = Mth.nextInt(RandomSource.create(), 300, 500);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Max health base at tier 3 is a whole number from 1500 to 3000; the later setHealth
			// call then fills health to exactly that value.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			// sanzhao1 is drawn from 1 to 7 inclusive, the widest of the three sanzhao ranges.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 = Mth.nextInt(RandomSource.create(), 1, 7);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			// As in every branch, the oversized health value is clamped down to the freshly set
			// max health.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 3 slots 0 to 3 draw from gushiguchong3, each pick independent of the others.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								0,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								1,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								2,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								3,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Slots 4 and 5 at tier 3 use the gushiguchong3_1 tag.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								4,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								5,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 2) {
			// At tier 2 the variable block matches the higher tiers except for the hunpo range,
			// and no sanzhao field is written.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = (double) 4;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (double) 200;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = (double) 1000;
			// The hunpo maximum at tier 2 is drawn from 100 to 200 inclusive and then copied into
			// hunpo.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = Mth.nextInt(RandomSource.create(), 100, 200);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Max health base at tier 2 is a whole number from 100 to 200.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			// Attack damage and armor share the same 15 to 30 range at tier 2 but are drawn
			// separately, so they usually differ.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 2 slots 0 to 3 draw from gushiguchong2.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								0,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								1,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								2,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								3,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Slots 4 and 5 at tier 2 use the gushiguchong2_1 tag.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								4,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								5,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 1) {
			// The tier 1 branch is the only one where hunpo and its maximum are fixed rather than
			// drawn.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = (double) 4;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (double) 200;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = (double) 1000;
			// hunpo is written before its maximum here, which differs from the other branches;
			// both are the constant 100, so the order has no effect on the result.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = (double) 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Max health base at tier 1 is a whole number from 20 to 80.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Attack damage and armor at tier 1 each come from a separate draw from 1 to 10
			// inclusive.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Health is clamped to the 20 to 80 maximum set above, so the entity starts at full
			// health.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(9999999);
			// Tier 1 slots 0 to 3 draw from gushiguchong1; an empty tag leaves the slot holding an
			// empty stack.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								0,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								1,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								2,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								3,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// Slots 4 and 5 at tier 1 use the gushiguchong1_1 tag.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								4,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
			// After the last slot the branch ends; a tier value matching none of 1 to 5 would
			// leave variables, attributes and slots unchanged apart from the tier write and the
			// first mark.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEntjs)
				_modHandlerEntjs
						.setStackInSlot(
								5,
								new ItemStack(
										(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1")))
												.getRandomElement(RandomSource.create())
												.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy());
		}
	}
}
