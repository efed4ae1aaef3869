/*
 * Runs one step of a staged crafting process that yields YU_LING_GU_5. It acts only while the
 * player's LianGu flag is set and, for most steps, only when GuFang is 359. The state it shares is
 * the player's attached PLAYER_VARIABLES, two scoreboard objectives and slots 0–17 of the open
 * menu, reached through MenuAccessor. Each call advances a counter, lg_ke, that feeds a progress
 * value, LianGuJinDu. Inside two progress windows the player must place an exact set of materials
 * in slots 0–7; these are consumed and recorded as a score of 1, and some are mirrored into slots
 * 10–17 for refund. Missing a window by progress 40 or 70 fails the craft, and reaching 100 rolls
 * for the result in slot 9.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields. All craft state lives in the player's attached
 * variables, the world scoreboard and the open menu, so calls can be repeated without any instance
 * to carry between them.
 */
public class YuLingGu5GuFang2Procedure {
	/**
	 * Reads the attachment again through getData for every field instead of caching it. A write
	 * made earlier in the same call, such as LianGuJinDu reset to 0, is therefore seen by every
	 * later check, and the order of the blocks below depends on that.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or scoreboard access.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies the effect for 10 ticks at amplifier 0 with ambient and particles off, so it
			// lapses half a second after calls stop. This and the lg_ke increment run for any
			// GuFang while LianGu is set, before the recipe check below, and the effect is added
			// only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress point; markSyncDirty flags the
				// attachment so the change is synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 359 selects this recipe; every progress, window and failure rule below
			// applies only to it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 359) {
				// Turns the counter into progress: once lg_ke / 20 reaches 1.5, lg_ke restarts at
				// 0 and LianGuJinDu rises by 1. With a floating-point lg_ke this happens at 30
				// (30/20 = 1.5). If lg_ke is an integer type the division truncates, 30/20 gives 1
				// and the step comes at 40 (40/20 = 2). Either way progress rises by at most one
				// point per call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion at exactly 100. State is reset before the roll, so the code after
				// this block sees LianGuJinDu 0, and none of the window or failure checks can also
				// fire in this call. Later calls stop at the LianGu check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when both objective scores are 1, meaning both
					// mid-craft additions were accepted.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success needs Math.random(), in [0, 1), to fall below 0.2 + 0.00025 ×
						// liupai_liandao + 0.01 × LianGuChengGongLv. Example: liupai_liandao 400
						// and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. A sum
						// of 1 or more makes success certain.
						if (Math.random()
								< 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Builds one YU_LING_GU_5. The explicit count of 1 fixes the
								// output size whatever the new stack starts with.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_5.get()).copy();
								_setstack.setCount(1);
								// Slot 9 receives the result only when empty; otherwise
								// giveItemToPlayer hands it over, so an occupied output slot is
								// never overwritten. Nothing is given when the open menu is not a
								// MenuAccessor.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								// broadcastChanges sends the slot update to the client; each slot
								// edit in this method is followed by one.
								player.containerMenu.broadcastChanges();
							}
							// Shows the text in chat rather than the action bar (overlay false),
							// and only on the server side so it is not shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 liupai_liandao, which raises the next
								// success chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Resets both numbered objectives to 0 so the next craft must make
								// both additions again. addObjective first creates an objective
								// with DUMMY criteria when the scoreboard has none by that name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								// getOrCreatePlayerScore adds an entry keyed by the entity's
								// scoreboard name if none exists, so set always has a target.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10–17 are cleared without refund: the mirrored
							// materials are used up with the craft.
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed: hand the kept materials back to the player
							if (entity instanceof Player) {
								// Copies the slot's stack and sets its count from
								// getAmountInGUISlot for the same slot. When the menu is not a
								// MenuAccessor, the copy is of EMPTY with count 0. Every refund
								// for slots 10–17 happens before the clearing further down,
								// because a copy taken after a slot is cleared would be empty.
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(10).getItem()
												: ItemStack.EMPTY)).copy();
								// The count comes from the same slot that was just copied, so the
								// refund returns the whole stack, e.g. all 64 mirrored from slot
								// 4.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(11).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(12).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(13).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(14).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(15).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(16).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player player
										&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(17).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							// Clears slots 10–17 only after all eight refunds, so no item is both
							// returned and left in the menu.
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player
									&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// A failed final roll deals zhuanshu × 1000 generic damage, e.g. 3000
							// for zhuanshu 3. holderOrThrow throws if the GENERIC damage type is
							// absent from the registry.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned from zuida_hunpo rather than reduced, so
								// repeated failures do not stack. With zuida_hunpo 100 and
								// zhuanshu 3, hunpo becomes 70 each time, even if it was lower
								// before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Performs the same reset of both numbered objectives as the
								// success branch, so a failed roll also leaves the next craft
								// needing both additions.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-craft addition, accepted between 20 and 40 progress
				if (getEntityScore("中途加材料1", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
					// Accepts the first addition only for an exact layout. Slots 0–2 must be empty
					// (item AIR and count 0), slot 3 must hold exactly one YU_LING_GU_4, slot 4
					// exactly 64 GUCAIXIANXUE, and slots 5–7 exactly 10 each of
					// WANSHOUWANGLINGROU, WANSHOUWANGLINGYANGPI and WANSHOULINGYANGYAN. A stack of
					// 9 or 11 does not match. The check repeats on every call while the window is
					// open, and the trailing ? 1 : 0 == 1 is just the boolean result.
					if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU_4.get() && getAmountInGUISlot(entity, 3) == 1)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGROU.get() && getAmountInGUISlot(entity, 5) == 10)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI.get() && getAmountInGUISlot(entity, 6) == 10)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOULINGYANGYAN.get() && getAmountInGUISlot(entity, 7) == 10)
							? 1
							: 0) == 1) {
						{
							// Setting the score to 1 closes the window, since the guard above
							// needs it to be other than 1. The materials are therefore taken once
							// per craft.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted items are kept in the output slots instead of being consumed
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0
								) ? true : false
								|| (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// The condition above parses as (ben_ming_gu level != 0) ? true :
							// (false || lian_gu_shi_bao_liu level != 0), so either enchantment on
							// slot 3's stack qualifies. Each getOrThrow throws if its key is not
							// in the enchantment registry. The copy replaces whatever slot 13
							// held.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_
												? _menu_.getSlots().get(3).getItem()
												: ItemStack.EMPTY))
														.copy();
								// Keeps the full count of the source slot, here the single
								// YU_LING_GU_4 required by the check.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0
								) ? true : false
								|| (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// Applies the same rule to slot 4, mirroring it into slot 14. Slots 5,
							// 6 and 7 below map to 15, 16 and 17, so each kept stack sits ten
							// slots above its source and is refunded from there on failure.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_
												? _menu_.getSlots().get(4).getItem()
												: ItemStack.EMPTY))
														.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0
								) ? true : false
								|| (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_
												? _menu_.getSlots().get(5).getItem()
												: ItemStack.EMPTY))
														.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0
								) ? true : false
								|| (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_
												? _menu_.getSlots().get(6).getItem()
												: ItemStack.EMPTY))
														.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0
								) ? true : false
								|| (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_
												? _menu_.getSlots().get(7).getItem()
												: ItemStack.EMPTY))
														.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// Clears slots 0–7 after the mirroring above, because the copies are taken
						// from these slots; clearing first would mirror empty stacks. Stacks
						// without either enchantment are simply consumed here.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second mid-craft addition, accepted between 50 and 70 progress
				if (getEntityScore("中途加材料2", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					// Accepts the second addition only when slots 0–2 each hold exactly 64
					// GUCAIYUANSHI and slots 3–7 are empty. Nothing from this window is mirrored
					// into 10–17, so these materials are not refunded if the craft later fails.
					if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
							&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
							? 1
							: 0) == 1) {
						{
							// Marks the second addition with a score of 1, which closes this
							// window in the same way as the first.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// The check guaranteed slots 3–7 were already empty, so in effect only
						// slots 0–2 change here.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Missing an addition by the end of its window fails the craft
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Missing the first addition costs zhuanshu × 10 damage, a hundredth of the
					// final-roll penalty: 30 for zhuanshu 3. hunpo is reset from zuida_hunpo in
					// the same way as on a failed roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// Sends the message only on the server side, into chat.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// For each slot from 10 to 17, copies the stack, gives it to the player, then
					// clears the slot, so each item comes back once. A single broadcast after the
					// loop syncs all eight slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Resets the objective named 中途加材料, with no numeric suffix; the two
						// numbered objectives read by the window checks are not changed in this
						// block.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the craft by setting LianGuJinDu and GuFang to 0 and LianGu to
						// false. The 70 check below then sees progress 0, and later calls return
						// at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Handles a missed second addition at 70 with the same damage, hunpo reset, refund
				// and state reset. It cannot fire in the same call as the 40 failure, because that
				// block sets progress to 0 first.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Refunds only what the first window mirrored into 10–17. The second window's
					// materials were consumed outright.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective of that name exists, without creating one. Otherwise
	 * getOrCreatePlayerScore reads the entry for the entity's scoreboard name, adding one at 0 if
	 * missing. Callers compare the result with 1, so both cases mean the addition has not been
	 * made.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open menu. It returns 0 when the entity is not
	 * a player or the menu is not a MenuAccessor, and an empty slot also reports 0, which is what
	 * the layout checks compare against.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
