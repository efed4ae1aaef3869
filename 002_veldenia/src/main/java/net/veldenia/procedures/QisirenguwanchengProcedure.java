/*
 * Runs one step of a staged crafting process for a player while the LianGu flag in their attached
 * variables is set, and only advances when GuFang is 210. Each call bumps the tick counter lg_ke;
 * enough ticks raise the progress value LianGuJinDu by one. Progress 20–40 and 50–70 are windows
 * for adding materials into menu slots 0–7, recorded as scoreboard flags. Reaching 40 or 70
 * without the matching flag ends the process as a failure, and reaching 100 ends it, granting the
 * product only if both flags are set. All slot access is by fixed index into the open menu, so
 * that menu must expose at least 18 slots.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder: all progress lives in the player's attached variables and two scoreboard
 * objectives, so each call re-reads them and nothing carries over between calls in this class.
 */
public class QisirenguwanchengProcedure {
	/**
	 * Does nothing unless LianGu is true. Every branch that ends the process clears LianGu, so
	 * further calls become no-ops until something sets it again.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-applied on every call with a 10-tick duration and hidden particles. The effect
			// stays active only while calls keep arriving, and lapses shortly after they stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter rises on every active call, even when GuFang is not 210; it is only
				// read and reset inside the GuFang branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 210) {
				// Converts ticks into progress. Once lg_ke divided by 20 reaches 1.5 the counter
				// restarts at 0 and progress gains one, so progress advances once every several
				// calls rather than on each call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked before the material windows and failure points. Progress is reset to 0
				// here, so none of the later checks in the same call can match after completion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The process ends at 100 whether or not both stages were done. The
						// scoreboard flags and slots 10–17 are only cleared inside the success
						// branch below.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success needs both stage flags. Each flag is set to 1 only when its material
					// window was satisfied, as shown further down.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QISIREN.get()).copy();
								_setstack.setCount(1);
								// The product goes into slot 9 only when that slot is empty.
								// Otherwise it is handed to the player, which keeps an occupied
								// output slot from being overwritten.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client; without it the menu would
								// show stale contents until the next sync.
								_player.containerMenu.broadcastChanges();
							}
						}
						// The message is sent only on the logical server, so it is not shown twice
						// when this also runs on the client.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							// Success reward: for example, a liupai_liandao of 12 becomes 20.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							_vars.markSyncDirty();
						}
						{
							// Clears stage flag 1 so the next run must add its materials again.
							// The objective is created first if it does not exist, so the score
							// can always be written.
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _objective = scoreboard.getObjective("中途加材料1");
							if (_objective == null) {
								_objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
										Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
							_score.set(0);
						}
						{
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _objective = scoreboard.getObjective("中途加材料2");
							if (_objective == null) {
								_objective = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
										Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
							_score.set(0);
						}
						// On success the ingredients kept in slots 10–17 are consumed. On failure,
						// below, they are returned to the player instead.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							_menu.getSlots().get(13).set(ItemStack.EMPTY);
							_menu.getSlots().get(14).set(ItemStack.EMPTY);
							_menu.getSlots().get(15).set(ItemStack.EMPTY);
							_menu.getSlots().get(16).set(ItemStack.EMPTY);
							_menu.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Stage 1 window, progress 20 to 40 inclusive, taken once while the flag is not
				// yet 1. Slots 0–2 must be empty, with air item and count 0. Slot 3 must hold
				// exactly one BAI_YIN_SHE_LI_GU, slots 4–5 one CHI_TIE_SHE_LI_GU each, and slots
				// 6–7 one QING_TONG_SHE_LI_GU each. A non-player or another menu yields
				// ItemStack.EMPTY, so slot 3 fails and the stage never completes.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get() && getAmountInGUISlot(entity, 3) == 1 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get() && getAmountInGUISlot(entity, 4) == 1 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get() && getAmountInGUISlot(entity, 5) == 1 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get() && getAmountInGUISlot(entity, 6) == 1 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get() && getAmountInGUISlot(entity, 7) == 1 ? 1 : 0) == 1) {
					{
						// Sets flag 1 before the failure check at progress 40 runs later in the
						// same call. Materials added at exactly 40 therefore still count.
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _objective = scoreboard.getObjective("中途加材料1");
						if (_objective == null) {
							_objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
						_score.set(1);
					}
					// Enchanted ingredients in slots 3-7 are kept by copying them to slots 13-17
					if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// The copy is taken before slots 0–7 are emptied below. Its count is
							// the current slot amount, which is 1 under the window check. Any
							// prior content of slot 13 is overwritten.
							ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1 ? _mCldGet1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule as slot 3, applied to slot 4 and targeting slot 14.
					if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// Copy before the slot is cleared; the count comes from slot 4.
							ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1 ? _mCldGet1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule, applied to slot 5 and targeting slot 15.
					if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// Copy before the slot is cleared; the count comes from slot 5.
							ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1 ? _mCldGet1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule, applied to slot 6 and targeting slot 16.
					if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// Copy before the slot is cleared; the count comes from slot 6.
							ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1 ? _mCldGet1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule, applied to slot 7 and targeting slot 17.
					if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							// Copy before the slot is cleared; the count comes from slot 7.
							ItemStack _setstack = (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGet1 ? _mCldGet1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes every stage 1 input, including those just copied to slots 13–17, so
					// the copies are the only surviving versions.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Stage 2 window, progress 50 to 70 inclusive, taken once while flag 2 is not 1.
				// Slots 0–2 must each hold exactly 64 GUCAIYUANSHI, for 192 in total, and slots
				// 3–7 must be empty. A stack of 63 in any of them blocks the stage.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 ? 1 : 0) == 1
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0 ? 1 : 0) == 1) {
					{
						// Sets flag 2 ahead of the progress-70 failure check later in this call,
						// mirroring stage 1.
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _objective = scoreboard.getObjective("中途加材料2");
						if (_objective == null) {
							_objective = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
						_score.set(1);
					}
					// Consumes the stage 2 inputs. Unlike stage 1, nothing is kept aside in the
					// reserved slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Failure point for stage 1. Once progress reaches 40, the process ends here
				// unless flag 1 was set somewhere in the 20–40 window.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (getEntityScore("中途加材料1", entity) != 1) {
						// Generic damage scales with zhuanshu: zhuanshu 3 deals 30 damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set relative to zuida_hunpo, not reduced from its current
							// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70, regardless
							// of what hunpo was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Only runs for a player whose open menu is a MenuAccessor. Otherwise the
						// kept ingredients stay in place.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Returns each kept ingredient from slots 10–17 by giving the player a
							// copy, then empties the slot so it cannot be returned twice. Empty
							// slots are passed along as empty stacks.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Zeroes the objective 中途加材料, creating it if absent.
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _objective = scoreboard.getObjective("中途加材料");
							if (_objective == null) {
								_objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
										Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
							_score.set(0);
						}
						{
							// Ends the process, so later calls stop at the LianGu check until it
							// is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Failure point for stage 2 at progress 70. It has the same penalty, refund and
				// reset as the progress-40 branch, but it keys on flag 2.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料2", entity) != 1) {
						// Damage again equals zhuanshu times 10, so a zhuanshu of 0 deals no
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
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
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _objective = scoreboard.getObjective("中途加材料");
							if (_objective == null) {
								_objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
										Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							ScoreAccess _score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective);
							_score.set(0);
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
	}

	/**
	 * Reads a player's score in the named objective, giving 0 when the objective does not exist.
	 * Callers can therefore treat a missing objective as "stage not done".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		// When the objective exists, reading through getOrCreatePlayerScore also creates an entry
		// for this player.
		Objective _objective = scoreboard.getObjective(score);
		if (_objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. It gives 0 for a non-player or a
	 * menu that is not a MenuAccessor, which the window checks rely on when matching empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// The index must be within the menu's slot list; the list call raises an exception for
			// indexes past its end.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Also reached when the slot holds null, so callers see 0.
		return 0;
	}
}
